# Merge build/left-out.txt by path: a path removed on either side is removed; a changed reason wins.
import subprocess,sys
def get(ref):
    try: t=subprocess.run(['git','show',f'{ref}:build/left-out.txt'],capture_output=True,text=True,check=True).stdout
    except subprocess.CalledProcessError: return None
    return t.splitlines()
def parse(lines):
    head=[l for l in lines if l.startswith('#')]
    d={}
    order=[]
    for l in lines:
        if l.startswith('#') or not l.strip(): continue
        p=l.split('  #')[0].strip()
        d[p]=l; order.append(p)
    return head,d,order
base=get(':1'); ours=get(':2'); theirs=get(':3')
hb,b,_=parse(base); ho,o,oo=parse(ours); ht,t,to=parse(theirs)
res={}
for p in set(o)|set(t):
    if p in b and (p not in o or p not in t): continue
    if p in o and p in t:
        res[p]= o[p] if o[p]!=b.get(p) else t[p]
    else:
        res[p]= o.get(p) or t.get(p)
out=ho+sorted(res.values(), key=lambda l:l.split('  #')[0])
open('build/left-out.txt','w').write('\n'.join(out)+'\n')
